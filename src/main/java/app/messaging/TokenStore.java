/*
 * Reads the head of a shared queue of "!"-separated entries without removing it, turning a
 * two-part entry into a TopicTask.
 */
package app.messaging;

import android.text.TextUtils;

import app.dialog.SharedQueue;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class TokenStore {

    public static WeakReference instance;

    public SharedQueue queue;

    public final synchronized TopicTask peekTask() {
        SharedQueue sharedQueue = this.queue;
        String entry;
        synchronized (((ArrayDeque) sharedQueue.deque)) {
            entry = (String) ((ArrayDeque) sharedQueue.deque).peek();
        }
        Pattern pattern = TopicTask.PATTERN;
        boolean empty = TextUtils.isEmpty(entry);
        TopicTask topicTask = null;
        if (!empty) {
            // The -1 limit keeps empty parts, so "a!" still yields a task; entries with no "!" or
            // several yield null.
            String[] parts = entry.split("!", -1);
            if (parts.length == 2) {
                topicTask = new TopicTask(parts[0], parts[1]);
            }
        }
        return topicTask;
    }
}
