/*
 * Static logging entry points grouped by severity, each taking a tag and a message, plus two error
 * variants that also take a Throwable or an Exception. Callers use the class without an instance,
 * and it holds one static setting of 2000.
 */
package com.seldenex.gv.util;

/**
 * Utilities for logging 类
 */
public class AppLog {
    private static int maxLogLength = 2000;

    public static void verbose(String tag, String message) {
    }

    public static void error(String tag, String message) {
    }

    public static void errorWithThrowable(String tag, String message,
                                          Throwable throwable) {
    }

    public static void errorWithException(String tag, String message,
                                          Exception exception) {
    }

    public static void warning(String tag, String message) {
    }

    public static void info(String tag, String message) {
    }

    public static void debug(String tag, String message) {
    }

    public static void wtf(String tag, String message) {
    }
}
