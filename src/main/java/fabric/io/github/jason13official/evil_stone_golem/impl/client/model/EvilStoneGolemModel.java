/*
 * Builds and animates a four-part golem model. createBodyLayer defines the body, head and two arms
 * under fixed names, and the constructor fetches those same names back from the root part it is
 * given, so the two sets of names must stay in step. On each call, method_2819 resets every part,
 * aims the head from the look angles, and then applies six animation states read from the entity,
 * all driven by ageInTicks at speed 1.
 */
package fabric.io.github.jason13official.evil_stone_golem.impl.client.model;

import fabric.io.github.jason13official.evil_stone_golem.impl.client.animation.EvilStoneGolemAnimations;
import fabric.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;

import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class EvilStoneGolemModel<T extends EvilStoneGolem> extends class_5597<T> {

    private final class_630 root;
    private final class_630 body;
    private final class_630 head;
    private final class_630 right_arm;
    private final class_630 left_arm;

    public EvilStoneGolemModel(class_630 root) {
        this.root = root;
        this.body = root.method_32086("body");
        this.head = root.method_32086("head");
        this.right_arm = root.method_32086("right_arm");
        this.left_arm = root.method_32086("left_arm");
    }

    public static class_5607 createBodyLayer() {

        class_5609 meshdefinition = new class_5609();

        class_5610 partdefinition = meshdefinition.method_32111();

        // The body gets two cuboids at different texture offsets: an 18×23×11 torso spanning x −9
        // to 9, and a smaller 15×7×9 block starting at y 21 that is given class_5605(0.5F) instead
        // of 0.
        partdefinition.method_32117("body", class_5606.method_32108()
                        .method_32101(0, 40)
                        .method_32098(-9.0F, -2.0F, -6.0F, 18.0F, 23.0F, 11.0F, new class_5605(0.0F))
                        .method_32101(0, 67)
                        .method_32098(-7.5F, 21.0F, -5.0F, 15.0F, 7.0F, 9.0F, new class_5605(0.5F)),
                class_5603.method_32091(0.0F, -3.0F, 0.0F, 0.5236F, 0.0F, 0.0F)
        );

        partdefinition.method_32117("head", class_5606.method_32108()
                        .method_32101(-4, -2)
                        .method_32098(-5.0F, -11.0F, -5.5F, 10.0F, 10.0F, 10.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, -3.0F, -2.0F, 0.3054F, 0.0F, 0.0F)
        );

        // Each arm box is 4 wide and sits flush against a torso side: the right arm runs from x
        // −13 to −9 and the left from x 9 to 13, matching the torso's edges at ±9.
        partdefinition.method_32117("right_arm", class_5606.method_32108()
                        .method_32101(60, 21)
                        .method_32098(-13.0F, -2.5F, -3.0F, 4.0F, 30.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -3.0F, 0.0F)
        );

        partdefinition.method_32117("left_arm", class_5606.method_32108()
                        .method_32101(60, 58)
                        .method_32098(9.0F, -2.5F, -3.0F, 4.0F, 30.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -3.0F, 0.0F)
        );

        return class_5607.method_32110(meshdefinition, 16, 16);
    }

    @Override
    public class_630 method_32008() {
        return root;
    }

    @Override
    public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        // Every descendant part is reset before anything else, so the head angles and animations
        // that follow start from that reset state on each call.
        this.method_32008().method_32088().forEach(class_630::method_41923);
        // 0.017453292 is π/180 and turns the degree angles into radians; for example, a yaw of 90
        // becomes about 1.5708.
        this.head.field_3675 = netHeadYaw * 0.017453292F;
        this.head.field_3654 = headPitch * 0.017453292F;
        // The six states are applied in this fixed order on every call, each paired with its own
        // animation definition, the same ageInTicks and a speed of 1.
        this.method_43782(entity.IDLE_ANIMATION_STATE, EvilStoneGolemAnimations.IDLE, ageInTicks, 1.0F);
        this.method_43782(entity.WALK_ANIMATION_STATE, EvilStoneGolemAnimations.WALK, ageInTicks, 1.0F);
        this.method_43782(entity.RUN_ANIMATION_STATE, EvilStoneGolemAnimations.RUN, ageInTicks, 1.0F);
        this.method_43782(entity.ATTACK_ANIMATION_STATE, EvilStoneGolemAnimations.ATTACK, ageInTicks, 1.0F);
        this.method_43782(entity.CRAWL_ANIMATION_STATE, EvilStoneGolemAnimations.CRAWL, ageInTicks, 1.0F);
        this.method_43782(entity.HEAR_NO_EVIL_ANIMATION_STATE, EvilStoneGolemAnimations.HEAR_NO_EVIL, ageInTicks, 1.0F);
    }
}
