package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The do-nothing click handler each of MenuAdapter's handler fields starts with (kinds 18 to 27),
 * until the screen sets its own; and ListAdapter2's (28: the toggle handler, 29: the row handler).
 */
public final class ItemFactory implements Function1<Object, Object>, Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return Unit.INSTANCE;
    }
}
