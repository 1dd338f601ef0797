/*
 * Builds the golem's four-part mesh and poses it every frame. The root passed to the constructor
 * must hold children with the names createBodyLayer gives them, because each part is fetched by
 * name. setupAnim restores the rest pose, aims the head from the look angles, and then adds the
 * clips from EvilStoneGolemAnimations, each one gated by an AnimationState that the entity owns.
 */
package neoforge.io.github.jason13official.evil_stone_golem.impl.client.model;

import neoforge.io.github.jason13official.evil_stone_golem.impl.client.animation.EvilStoneGolemAnimations;
import neoforge.io.github.jason13official.evil_stone_golem.impl.common.entity.EvilStoneGolem;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class EvilStoneGolemModel<T extends EvilStoneGolem> extends HierarchicalModel<T> {

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart right_arm;
    private final ModelPart left_arm;

    public EvilStoneGolemModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.right_arm = root.getChild("right_arm");
        this.left_arm = root.getChild("left_arm");
    }

    /**
     * Every part is a direct child of the root with pivot y -3, so no part inherits another's
     * rotation. UVs come from texOffs and box sizes divided by the 16-by-16 texture size, so they
     * run past 1; for example, texOffs 60 gives u 3.75.
     */
    public static LayerDefinition createBodyLayer() {

        MeshDefinition meshdefinition = new MeshDefinition();

        PartDefinition partdefinition = meshdefinition.getRoot();

        // The second box starts at y 21, where the first ends (-2 + 23), and is inflated by 0.5. A
        // rotation of 0.5236 radians tilts the body about 30 degrees forward at rest.
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create()
                        .texOffs(0, 40)
                        .addBox(-9.0F, -2.0F, -6.0F, 18.0F, 23.0F, 11.0F, new CubeDeformation(0.0F))
                        .texOffs(0, 67)
                        .addBox(-7.5F, 21.0F, -5.0F, 15.0F, 7.0F, 9.0F, new CubeDeformation(0.5F)),
                PartPose.offsetAndRotation(0.0F, -3.0F, 0.0F, 0.5236F, 0.0F, 0.0F)
        );

        partdefinition.addOrReplaceChild("head", CubeListBuilder.create()
                        .texOffs(-4, -2)
                        .addBox(-5.0F, -11.0F, -5.5F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, -3.0F, -2.0F, 0.3054F, 0.0F, 0.0F)
        );

        // The box spans x -13 to -9 around a pivot at x 0, so arm rotations swing it about the
        // body's centre line.
        partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create()
                        .texOffs(60, 21)
                        .addBox(-13.0F, -2.5F, -3.0F, 4.0F, 30.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, -3.0F, 0.0F)
        );

        partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create()
                        .texOffs(60, 58)
                        .addBox(9.0F, -2.5F, -3.0F, 4.0F, 30.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, -3.0F, 0.0F)
        );

        return LayerDefinition.create(meshdefinition, 16, 16);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        // The look angles and each animate call add onto the current pose, so without this reset
        // the offsets from earlier frames would pile up.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // 0.017453292 is pi/180 and converts degrees to radians; a 90-degree yaw becomes about
        // 1.571.
        this.head.yRot = netHeadYaw * 0.017453292F;
        // This assignment replaces the head's 0.3054 rest tilt before any clip adds to it.
        this.head.xRot = headPitch * 0.017453292F;
        // Clips run in this order at speed 1 and their offsets add together, so several started
        // states combine; a state that was never started adds nothing.
        this.animate(entity.IDLE_ANIMATION_STATE, EvilStoneGolemAnimations.IDLE, ageInTicks, 1.0F);
        this.animate(entity.WALK_ANIMATION_STATE, EvilStoneGolemAnimations.WALK, ageInTicks, 1.0F);
        this.animate(entity.RUN_ANIMATION_STATE, EvilStoneGolemAnimations.RUN, ageInTicks, 1.0F);
        this.animate(entity.ATTACK_ANIMATION_STATE, EvilStoneGolemAnimations.ATTACK, ageInTicks, 1.0F);
        this.animate(entity.CRAWL_ANIMATION_STATE, EvilStoneGolemAnimations.CRAWL, ageInTicks, 1.0F);
        this.animate(entity.HEAR_NO_EVIL_ANIMATION_STATE, EvilStoneGolemAnimations.HEAR_NO_EVIL, ageInTicks, 1.0F);
    }
}
