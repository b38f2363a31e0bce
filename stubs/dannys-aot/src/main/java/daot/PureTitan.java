// Stand-in for Danny's AOT's pure titan.
package daot;

import net.minecraft.*;

public class PureTitan extends class_1588 {
	public PureTitan(class_1299<? extends PureTitan> type, class_1937 world) { super(type, world); }
}
