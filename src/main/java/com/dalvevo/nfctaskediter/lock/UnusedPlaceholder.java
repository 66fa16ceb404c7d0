/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalvevo.nfctaskediter.lock;

class UnusedPlaceholder {

}
