// Stand-in for the host's ModelPart (the stand-in renders nothing).
package net.minecraft.client.model.geom;
public final class ModelPart { }
