/*
 * Item type that carries one fixed card rarity. The rarity colours the item name through its chat
 * formatting and adds a tooltip line showing the rarity's display name in its text colour.
 * getCardRarity exposes it so screens can pick border, glow and sound by rarity.
 */
package velmezo.cards.item;

import velmezo.cards.card.CardRarity;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class CardItem extends Item {
    private final CardRarity rarity;

    public CardItem(Properties properties, CardRarity rarity) {
        super(properties);
        this.rarity = rarity;
    }

    public CardRarity getCardRarity() {
        return rarity;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.accept(Component.literal(rarity.getDisplayName())
                .withStyle(style -> style.withColor(rarity.getTextColor())));
    }

    @Override
    public Component getName(ItemStack stack) {
        // copy() gives a mutable component, so the rarity style is applied to a new component
        // rather than to the one the base name returns.
        return super.getName(stack).copy().withStyle(rarity.getChatFormatting());
    }
}
