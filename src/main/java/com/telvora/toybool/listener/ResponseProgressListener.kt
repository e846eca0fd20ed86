/*
 * Callback receiving bytes read so far, total content length, and a completion flag.
 */
package com.telvora.toybool.listener

interface ResponseProgressListener {
    fun onResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
