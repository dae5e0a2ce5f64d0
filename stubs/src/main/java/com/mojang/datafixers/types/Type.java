// Stand-in for the data-fixer Type that BlockEntityType.Builder.build takes.
package com.mojang.datafixers.types;
public abstract class Type<A> { }
