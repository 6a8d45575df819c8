package com.common.bus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBusTest {

    @Test
    public void deliversEachEventToTheSubscribersOfItsType() {
        List<String> strings = new ArrayList<>();
        List<Integer> ints = new ArrayList<>();
        RxBus.getDefault().toObservable(String.class).subscribe(new RxBusSubscriber<String>() {
            @Override
            protected void onEvent(String s) {
                strings.add(s);
            }
        });
        RxBus.getDefault().toObservable(Integer.class).subscribe(ints::add);

        RxBus.getDefault().post("share");
        RxBus.getDefault().post(2);

        assertEquals(List.of("share"), strings);
        assertEquals(List.of(2), ints);
    }
}
