/*
 * A single no-argument callback for when an upload is cancelled.
 */
package com.telvora.toybool.listener

interface FileUploadListener {
    fun onUploadCancel()
}
