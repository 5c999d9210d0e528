#version 150

uniform sampler2D Sampler0;
uniform vec4 ColorModulator;
uniform float MemoryTime;
uniform float MemoryZoom;

in vec2 texCoord0;
out vec4 fragColor;

void main() {
    vec2 drift = 0.004 * vec2(sin(MemoryTime * 0.7), cos(MemoryTime * 0.5));
    fragColor = texture(Sampler0, (texCoord0 - 0.5) / MemoryZoom + 0.5 + drift) * ColorModulator;
}
