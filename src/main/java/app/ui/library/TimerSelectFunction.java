/*
 * A callback for a sleep-timer dialog in which the index chosen at construction fixes one of nine
 * durations. Each call marks the given AlertItem as selected. It then asks the owner's player view
 * model to set the timer with that duration and with the owner's timer option. The option is read
 * from the owner at call time, not kept in this object.
 */
package app.ui.library;

import app.alertdialog.item.AlertItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Sets the sleep timer to the duration chosen by index, in milliseconds
public final class TimerSelectFunction extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public final int index;
    /**
     * Cast to PlayerFragment twice per call: once for the static view-model getter and once for
     * getTimerOption.
     */
    public final Object owner;

    /**
     * owner must be a PlayerFragment, and the argument an AlertItem.
     */
    public TimerSelectFunction(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(AlertItem p0) {
        // Durations by index: 0 is zero, 1 to 7 are 5, 10, 15, 20, 30, 45 and 60 minutes, and 8 is
        // two hours. Any other index throws NullPointerException through throw null.
        switch (this.index) {
            case 0:{
                AlertItem alertItem= (AlertItem)p0;

                // The item is flagged before the timer call, so it stays selected even if that
                // call throws.
                alertItem.selected = true;

                // Index 0 passes a zero duration; what zero does is left to setSleepTimer.
                PlayerFragment.getPlayerViewModel((PlayerFragment)owner).setSleepTimer(0L, ((PlayerFragment)owner).getTimerOption());

                break;
            }

            case 1:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                // The L suffix makes the final product a long; for example, 5*60*1000L is 300000
                // ms.
                PlayerFragment.getPlayerViewModel((PlayerFragment)owner).setSleepTimer(5*60*1000L, ((PlayerFragment)owner).getTimerOption());

                break;
            }

            case 2:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                PlayerFragment.getPlayerViewModel((PlayerFragment)owner).setSleepTimer(10*60*1000L, ((PlayerFragment)owner).getTimerOption());

                break;
            }

            case 3:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                PlayerFragment.getPlayerViewModel((PlayerFragment)owner).setSleepTimer(15*60*1000L, ((PlayerFragment)owner).getTimerOption());

                break;
            }

            case 4:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                PlayerFragment.getPlayerViewModel((PlayerFragment)owner).setSleepTimer(20*60*1000L, ((PlayerFragment)owner).getTimerOption());

                break;
            }

            case 5:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                PlayerFragment.getPlayerViewModel((PlayerFragment)owner).setSleepTimer(30*60*1000L, ((PlayerFragment)owner).getTimerOption());

                break;
            }

            case 6:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                PlayerFragment.getPlayerViewModel((PlayerFragment)owner).setSleepTimer(45*60*1000L, ((PlayerFragment)owner).getTimerOption());

                break;
            }

            case 7:{
                AlertItem alertItem= (AlertItem)p0;

                alertItem.selected = true;

                PlayerFragment.getPlayerViewModel((PlayerFragment)owner).setSleepTimer(60*60*1000L, ((PlayerFragment)owner).getTimerOption());

                break;
            }

            case 8: {
                AlertItem alertItem = (AlertItem) p0;

                alertItem.selected = true;

                // This evaluates to 7200000 ms, the largest duration this callback passes.
                PlayerFragment.getPlayerViewModel((PlayerFragment) owner).setSleepTimer(2*60*60*1000L, ((PlayerFragment) owner).getTimerOption());

                break;
            }

            default: {
                throw null;
            }
        }

        return Unit.INSTANCE;
    }
}
