// Stand-in for the data-fixer Type that BlockEntityType.Builder.build takes (the stand-in fixes no data).
package com.mojang.datafixers.types;
public abstract class Type<A> { }
