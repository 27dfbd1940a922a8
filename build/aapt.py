#!/usr/bin/env python3
"""Build step: the Android libraries' classes onto the class path, and R plus the resource table from aapt.

Run by Maven (generate-sources) with the build directory as argument; maven-dependency-plugin has
copied the AARs to <build>/aars/, and each is unpacked to <build>/aar/<name>/. Debian's aapt1 links against the API 29
framework and needs three rewrites of the libraries' resources (see ANDROID_BUILD.md).
"""
import os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars, unpacked, out_res, classes = (os.path.join(target, d) for d in ("aars", "aar", "aar-res", "classes"))
apk, gen = os.path.join(target, "camera.ap_"), os.path.join(target, "generated-sources", "r")
ours = [os.path.join(base, p) for p in ("src/main/res", "src/main/assets", "src/main/AndroidManifest.xml")]


def newest(paths):
    stamp = 0
    for p in paths:
        for root, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in files:
                if os.path.exists(os.path.join(root, f)):
                    stamp = max(stamp, os.path.getmtime(os.path.join(root, f)))
    return stamp


if os.path.exists(apk) and os.path.getmtime(apk) >= newest(ours + [aars]) and os.path.isdir(gen):
    sys.exit(0)
libs = sorted(f[:-4] for f in os.listdir(aars) if f.endswith(".aar"))
shutil.rmtree(unpacked, ignore_errors=True)
for lib in libs:
    with zipfile.ZipFile(os.path.join(aars, lib + ".aar")) as z:
        z.extractall(os.path.join(unpacked, lib))

os.makedirs(classes, exist_ok=True)
packages, res_dirs = [], []
for lib in libs:
    home = os.path.join(unpacked, lib)
    jars = [os.path.join(home, "classes.jar")]
    if os.path.isdir(os.path.join(home, "libs")):
        jars += [os.path.join(home, "libs", j) for j in os.listdir(os.path.join(home, "libs")) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
    manifest = os.path.join(home, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    res = os.path.join(home, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    copy = os.path.join(out_res, lib)
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(res, copy)
    for root, _, files in os.walk(copy):
        kind = os.path.basename(root)
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            if kind.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

                def styleable(m):
                    seen, lines = set(), []
                    for line in m.group(0).split("\n"):
                        a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
                        if a and a.group(1) in seen:
                            continue
                        if a:
                            seen.add(a.group(1))
                            if a.group(1).startswith("android:"):
                                line = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"', r"\1", line)
                        lines.append(line)
                    return "\n".join(lines)
                text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
            elif kind.startswith(("layout", "xml")):
                text = text.replace('"@id/', '"@+id/')
            open(path, "w", encoding="utf-8").write(text)
    res_dirs.append(copy)

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", ours[2], "-S", ours[0]]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir(ours[1]):
    cmd += ["-A", ours[1]]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "--extra-packages", ":".join(packages),
        "-J", gen, "-F", apk]
subprocess.run(cmd, check=True)
