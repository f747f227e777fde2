// Stand-in for Mojang's DSL: the data-fixer library is not served here.
package com.mojang.datafixers;

public interface DSL {
    interface TypeReference {
        String typeName();
    }
}
