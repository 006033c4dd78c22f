/*
 * Verb each ApiRequest reports from getMethod to the request queue.
 */
package api;

public enum HttpMethod {
    GET,
    POST
}
