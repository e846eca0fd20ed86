/*
 * A read-only published item: id, name, description, code, image, owner and publish time.
 */
package com.telvora.toybool.bean

data class PublicBean(
        val id: Long,
        val name: String,
        val desc: String,
        val code: String,
        val img: String,
        val owner: String,
        val publishTime: String
)
