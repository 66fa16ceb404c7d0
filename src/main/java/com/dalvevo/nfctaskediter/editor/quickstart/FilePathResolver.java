/*
 * Turns a Uri into a file system path string, or null when no branch matches. Document Uris on API
 * 19 and later are split by provider: external storage ids map to a path under the primary storage
 * directory, downloads ids are queried by numeric id, and media ids are looked up in the image,
 * video or audio table. Other content Uris are queried directly through ContentUtil.getDataColumn,
 * and file Uris give their own path.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.dalvevo.nfctaskediter.util.ContentUtil;

public class FilePathResolver {
    private static final String logTag = "["+FilePathResolver.class.getSimpleName()+"]";

    /**
     * Resolves a document, content or file Uri to a file system path.
     */
    @SuppressLint({"NewApi"})
    @TargetApi(19)
    public static String getFilePath(Context context, Uri uri) {
        Uri contentUri = null;
        String path = null;
        // Document Uris are only recognised from KITKAT on, so older devices always take the plain
        // content or file branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (ContentUtil.isExternalStorageUri(uri)) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                // Ids have the form volume:relative, so "primary:Download/a.txt" gives the
                // external storage directory plus "/Download/a.txt". Any other volume leaves path
                // null.
                if ("primary".equalsIgnoreCase(parts[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if (ContentUtil.isDownloadsUri(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                try {
                    // The document id must parse as a long. It is appended as the row id to the
                    // public downloads content Uri before the data column is read.
                    path = ContentUtil.getDataColumn(context,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(documentId)), null, null);
                } catch (NumberFormatException e) {
                    // Ids that are not plain numbers are not resolved; path stays null.
                    path = null;
                }
            } else if (ContentUtil.isMediaUri(uri)) {
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                String type = parts[0];
                // A media id such as "image:17" selects the images table, and "17" becomes the _id
                // argument. A type other than image, video or audio leaves contentUri null for the
                // query.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                path = ContentUtil.getDataColumn(context, contentUri, "_id=?", new String[] { parts[1] });
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // When ContentUtil.isGooglePhotosUri matches, the last path segment is returned
            // without any query.
            path = ContentUtil.isGooglePhotosUri(uri) ? uri.getLastPathSegment()
                    : ContentUtil.getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }
}
