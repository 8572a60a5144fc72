// Stand-in for Firebase Remote Config's ConfigUpdate: the keys a pushed update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
