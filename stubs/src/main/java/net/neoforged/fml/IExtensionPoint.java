// Stand-in for FML's IExtensionPoint: the real loader cannot be had here.
package net.neoforged.fml;

public interface IExtensionPoint {
}
