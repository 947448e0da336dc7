/*
 * Copies each picked media item into the app cache directory and returns the paths written. Each
 * item's path is parsed as a Uri and opened as a read-only descriptor. readStreamFully loads the
 * whole stream into memory, and writeBytesToFile writes it to a new file with a random UUID name.
 * Items that fail to open or write are left out. An exception stops the loop, but the paths
 * already collected are still returned.
 */
package com.torberia.ar.modules.base.utils

import android.content.Context
import android.net.Uri
import app.base.Logger
import com.luck.picture.lib.entity.LocalMedia
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

class MediaFileCopier {

    companion object helper {

        private fun readStreamFully(inputStream: InputStream, size: Int): ByteArray {
            var fos: ByteArrayOutputStream? = null
            try {
                fos = ByteArrayOutputStream()
                // A non-positive size falls back to a 4096-byte buffer. The size only sets the
                // buffer length; reading still runs to end of stream.
                val buffer = ByteArray(if (size <= 0) 4096 else size)
                var readTotal: Int
                while (inputStream.read(buffer).also { readTotal = it } >= 0) {
                    fos.write(buffer, 0, readTotal)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val outputForByteArray = fos
            // fos is null only if its creation threw, giving an empty array. A read error
            // mid-stream returns the bytes read so far.
            return outputForByteArray?.toByteArray() ?: ByteArray(0)
        }

        private fun writeBytesToFile(fileWriteTo: File, fileData: ByteArray): Boolean {
            var success = false
            try {
                BufferedOutputStream(FileOutputStream(fileWriteTo)).use { streamWriter ->
                    streamWriter.write(fileData)
                    streamWriter.flush()
                }
                success = true
            } catch (e: Exception) {
                // a failed write or close is reported as false
            }
            return success
        }

        fun convert(
            context: Context, localMedias: List<LocalMedia>
        ): List<String> {
            val list = arrayListOf<String>()
            // A single try wraps the whole loop, so an exception from one item skips every later
            // item.
            try {
                for (localMedia in localMedias) {
                    context.contentResolver.openFileDescriptor(
                        Uri.parse(localMedia.path), "r"
                    )?.use { pfd ->
                        val fileInputStream = FileInputStream(pfd.fileDescriptor)
                        val fileBytes = readStreamFully(fileInputStream, pfd.statSize.toInt())
                        val fileName = UUID.randomUUID().toString()
                        val localFile = File(context.cacheDir, fileName)
                        val fileSaved = writeBytesToFile(localFile, fileBytes)
                        // Only successful writes are added, so the result can be shorter than
                        // localMedias and its indices need not match.
                        if (fileSaved) list.add(localFile.path)
                        Logger.debug("filename=$fileName;fileSaved--->$fileSaved")

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }
    }
}
