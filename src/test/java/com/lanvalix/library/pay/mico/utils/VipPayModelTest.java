/*
 * Checks that VipPayModel.newModel builds a model only for a known pay type and a non-empty id,
 * and that VipPayStatType.parseVipPayStatType maps the model's pay type: COIN to COINS, GOOGLE to
 * GOOGLE, and null to Unknown.
 */
package com.lanvalix.library.pay.mico.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VipPayModelTest {

    @Test
    public void newModelKeepsOnlyKnownPayTypesAndStatTypeFollowsIt() {
        VipPayModel coin = VipPayModel.newModel("vip_1", VipPayType.COIN.value());
        assertEquals(VipPayType.COIN, coin.getPayType());
        assertEquals(VipPayStatType.COINS, VipPayStatType.parseVipPayStatType(coin.getPayType()));
        assertEquals(VipPayStatType.GOOGLE,
                VipPayStatType.parseVipPayStatType(VipPayModel.newModel("vip_2", VipPayType.GOOGLE.value()).getPayType()));

        // An unknown pay type value such as 99 makes newModel return null rather than a model.
        assertNull(VipPayModel.newModel("vip_3", 99));
        assertNull(VipPayModel.newModel("", VipPayType.COIN.value()));
        assertEquals(VipPayStatType.Unknown, VipPayStatType.parseVipPayStatType(null));
    }
}
