package com.lansano.app.android.exception

/** The same error as SignatureException, under the name NetworkBoundResource2 throws. */
class SignatureException2 : SignatureException()
