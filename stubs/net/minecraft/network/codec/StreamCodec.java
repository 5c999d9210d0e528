// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;
import java.util.function.*;
public interface StreamCodec<B,V>{V decode(B buffer);void encode(B buffer,V value);
static <B,V> StreamCodec<B,V> of(BiConsumer<B,V> encoder,Function<B,V> decoder){return new StreamCodec<>(){public V decode(B b){return decoder.apply(b);}public void encode(B b,V v){encoder.accept(b,v);}};}
static <B,C,T1> StreamCodec<B,C> composite(StreamCodec<? super B,T1> codec1,Function<C,T1> getter1,Function<T1,C> factory){return of((b,v)->codec1.encode(b,getter1.apply(v)),b->factory.apply(codec1.decode(b)));}}
