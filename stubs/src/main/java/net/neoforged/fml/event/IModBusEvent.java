// Stand-in for FML's IModBusEvent: the real loader cannot be had here.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
