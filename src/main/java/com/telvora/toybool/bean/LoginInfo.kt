/*
 * Holds a logged-in user's ids, name, token and icon as read-only values.
 */
package com.telvora.toybool.bean

data class LoginInfo(val loginId:Long,
                val name:String,
                val orgId:String,
                val companyId:String,
                val token:String,
                val icon:String)
