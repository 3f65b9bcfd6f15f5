package co.valmera.app.utils.scheduler;

import io.reactivex.Scheduler;

/**
 * Where presenters subscribe (io) and where they observe the results (ui).
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
