/*
 * Turns a content Uri into a file system path in one of two ways. It either asks the content
 * resolver for the media data column, or it copies the Uri's stream into a cache file and returns
 * that file's path.
 */
package com.ralletia.extension

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.facebook.FacebookSdk

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

fun Uri.getFilePath(context: Context): String? {
    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

    // Get the cursor
    val cursor: Cursor? =
        context.contentResolver.query(this, filePathColumn, null, null, null)
    // Only the first row is read, and a null cursor makes the function return null.
    cursor?.moveToFirst()

    val columnIndex = cursor?.getColumnIndex(filePathColumn[0])
    return if (columnIndex != null) {
        val picturePath = cursor?.getString(columnIndex)
        cursor?.close()
        picturePath
    } else null
}

fun Uri.getPathFromInputStreamUri(context: Context): String? {
    var file: File? = null
    // A Uri without an authority returns null without opening anything.
    if (this.authority != null) {

        try {
            context.contentResolver.openInputStream(this).use { inputStream ->
                file = createTemporalFileFrom(inputStream)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Stays null when the stream is null or when opening or copying it throws.
        return file?.path
    }
    return null
}

private fun createTemporalFileFrom(inputStream: InputStream?): File? {
    var targetFile: File? = null

    if (inputStream != null) {
        // Copies in 8192-byte chunks until read returns -1.
        val buf = ByteArray(8192)
        var len: Int
        targetFile = createTemporalFile()

        FileOutputStream(targetFile).use { outputStream ->
            while (inputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }
            outputStream.flush()
        }
    }

    return targetFile
}

/**
 * The file name is fixed inside the Facebook SDK cache directory, so each copy overwrites the file
 * that an earlier returned path points to.
 */
private fun createTemporalFile() = File(FacebookSdk.getCacheDir(), "tempPicture.jpg")
