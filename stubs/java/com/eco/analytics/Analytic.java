// Stand-in for the ecosystem SDK's analytics facade: hands out the one event logger.
package com.eco.analytics;

public class Analytic {
    private static final LoggerApi LOGGER = new LoggerApi();

    public static LoggerApi getLoggerApi() {
        return LOGGER;
    }
}
