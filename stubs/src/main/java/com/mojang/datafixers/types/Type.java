// Stand-in for the data-fixer library's Type: the library is not served here.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
