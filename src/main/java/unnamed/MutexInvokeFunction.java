package unnamed;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.MutexImpl;

public final class MutexInvokeFunction implements Function3{
    public final MutexImpl mutex;

    public MutexInvokeFunction(
            MutexImpl mutex
    ){
        this.mutex = mutex;
    }

    @Override
    public Object invoke(
            Object select,
            Object argument,
            Object value
    )
    {
        // A non-null first argument throws ClassCastException.
        NullCheck.requireNull(select);
        return MutexImpl.throws_(mutex, null, argument, value);
    }
}
