// Stand-in for Forge 1.12.2 (not the real annotation): marks events that may be cancelled.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME) public @interface Cancelable {}
