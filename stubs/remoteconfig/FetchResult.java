// Type-correct stand-in for a Firebase Remote Config internal type (a fetched config container) named by TaskCallbackHandler; only its
// type is used.
package remoteconfig;

public class FetchResult {}
