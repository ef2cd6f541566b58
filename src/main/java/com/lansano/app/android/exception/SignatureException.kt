package com.lansano.app.android.exception

/** The server rejected the request's signature (errorCode 10001): the member must log in again. */
class SignatureException : RuntimeException("签名错误")
