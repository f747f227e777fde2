// Stand-in for Ponder's PonderElementBase: the real library cannot be had here.
package net.createmod.ponder.foundation.element;

import net.createmod.ponder.api.element.PonderElement;

public abstract class PonderElementBase implements PonderElement {
}
