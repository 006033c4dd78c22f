package app.messaging;

import java.util.regex.Pattern;

/**
 * Stand-in for firebase-messaging's TopicOperation, built by the library copy
 * app.messaging.TokenStore from an "operation!topic" entry.
 */
public final class TopicTask {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final String operation;
    public final String topic;

    public TopicTask(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
