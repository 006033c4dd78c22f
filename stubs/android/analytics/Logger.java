package analytics;

import logging.LogChannel;

/**
 * Stand-in for play-services-measurement's logger (its channels per level), read by the library
 * leftover app.messaging.CallbackDispatcher (log, session manager, getLogger).
 */
public class Logger {
    public LogChannel error;
    public LogChannel errorInternal;
    public LogChannel errorServiceSide;
    public LogChannel warning;
    public LogChannel warningInternal;
    public LogChannel warningServiceSide;
    public LogChannel info;
    public LogChannel debug;
    public LogChannel verbose;
}
