// Stand-in for LWJGL 2.9 (not the real class).
package org.lwjgl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class BufferUtils { public static FloatBuffer createFloatBuffer(int size){return ByteBuffer.allocateDirect(size*4).order(ByteOrder.nativeOrder()).asFloatBuffer();} }
