package com.lansano.app.android.exception

/** The token expired (errorCode 10002) and was replaced from the answer: the request is retried. */
class TokenRefreshException : RuntimeException("Token失效")
