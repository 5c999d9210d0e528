// Stand-in for authlib's GameProfile.
package com.mojang.authlib;
public record GameProfile(java.util.UUID id,String name){public java.util.UUID getId(){return id;}public String getName(){return name;}}
