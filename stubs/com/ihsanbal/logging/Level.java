// Stand-in for LoggingInterceptor's Level (com.ihsanbal, not served here): BASIC logs each request's line and headers and each answer's status.
package com.ihsanbal.logging;

public enum Level {
    BASIC
}
