/*
 * Final class that declares no members, so it holds no constants.
 */
package com.obnonix.nail;

public final class NfcConstants {
}
