// Stand-in for FML's IConfigSpec: the real loader cannot be had here.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
