/*
 * Loads each platform interface once, during class initialisation, taking the first implementation
 * found; with none, the static initialiser throws an IllegalStateException naming the interface,
 * so Services cannot initialise.
 */
package net.ralvanor.createkart.platform;

import java.util.ServiceLoader;

/**
 * Platform implementations, found through the files under META-INF/services.
 */
public final class Services {
  public static final PlatformHelper PLATFORM = load(PlatformHelper.class);
  public static final RegistryHelper REGISTRY = load(RegistryHelper.class);

  private Services() {}

  private static <T> T load(Class<T> type) {
    return ServiceLoader.load(type, Services.class.getClassLoader()).findFirst()
        .orElseThrow(() -> new IllegalStateException("No implementation of " + type.getName()));
  }
}
