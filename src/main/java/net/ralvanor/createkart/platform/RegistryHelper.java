/*
 * Registers a supplied value under an id in a vanilla registry and returns a supplier of it, typed
 * as the subtype I.
 */
package net.ralvanor.createkart.platform;

import java.util.function.Supplier;

import net.minecraft.core.Registry;

public interface RegistryHelper {
  <T, I extends T> Supplier<I> register(Registry<T> registry, String id, Supplier<I> supplier);
}
