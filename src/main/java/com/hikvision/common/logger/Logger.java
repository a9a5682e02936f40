package com.hikvision.common.logger;

/**
 * Logger with a domain name; instances come from the factory, which writes to logcat by default.
 */
public abstract class Logger {

    private static final LoggerFactory factory = new AndroidLogger.Factory();

    public static final Logger L = getLogger();

    public static Logger getLogger() {
        return factory.getLogger();
    }

    public static Logger getLogger(String domain) {
        return factory.getLogger(domain);
    }

    public static Logger getLogger(Class<?> domain) {
        return factory.getLogger(domain);
    }

    public abstract void debug(Object... messages);

    public abstract void info(Object... messages);

    public abstract void error(Object... messages);
}
