/*
 * Stand-in for the app store's update check (not a store client; nothing is fetched). Only the
 * member the app calls. The store has a newer version of the app when the system property
 * `store.stub.newer` is "true".
 */
package store

/** Stand-in: the app store, asked whether it offers a newer version of an app. */
object AppStore {
    /** Whether the store offers [packageName] in a version newer than the installed one. */
    fun hasNewerVersion(packageName: String): Boolean = System.getProperty("store.stub.newer") == "true"
}
