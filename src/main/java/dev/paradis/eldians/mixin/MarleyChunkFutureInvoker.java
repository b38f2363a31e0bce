/*
 * Exposes method_14134 of class_3215 as a callable interface method that returns a future for the
 * chunk at the given coordinates and status, with create passed straight through.
 */
package dev.paradis.eldians.mixin;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_3215;
import net.minecraft.class_9259;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3215.class)
public interface MarleyChunkFutureInvoker {
	@Invoker("method_14134")
	CompletableFuture<class_9259<class_2791>> marley$request(int chunkX, int chunkZ, class_2806 status, boolean create);
}
