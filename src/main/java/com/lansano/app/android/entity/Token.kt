package com.lansano.app.android.entity

/** The signed-in member's credentials, sent with every request and kept in the local store. */
class Token(
        val memberCode: String,
        var nonceStr: String,
        var expire: String,
        var digest: String,
        var clientId: String)
