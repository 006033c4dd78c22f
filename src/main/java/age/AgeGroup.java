package age;

/**
 * Age groups that get a badge on My Page (the server's base "U-18").
 */
public enum AgeGroup {
    u18
}
