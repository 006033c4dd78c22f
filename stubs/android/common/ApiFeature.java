package common;

/**
 * Stand-in for play-services-basement's Feature, named by the library copy signin.ApiTask.
 */
public final class ApiFeature {
}
