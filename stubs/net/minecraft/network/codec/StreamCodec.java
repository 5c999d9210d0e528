// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;
import java.util.function.*;
public interface StreamCodec<B,V>{V decode(B buffer);void encode(B buffer,V value);
static <B,C,T1> StreamCodec<B,C> composite(StreamCodec<? super B,T1> codec1,Function<C,T1> getter1,Function<T1,C> factory){return new StreamCodec<>(){public C decode(B b){return factory.apply(codec1.decode(b));}public void encode(B b,C v){codec1.encode(b,getter1.apply(v));}};}}
